// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): a tagged object, over BouncyCastle's DERTaggedObject.
package b.b.f;

import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;

public class zb extends r {
    zb(ASN1TaggedObject t) {
        super(t);
    }

    public zb(boolean explicit, int tag, r obj) {
        super(new DERTaggedObject(explicit, tag, obj.v));
    }

    public zb(int tag, r obj) {
        this(true, tag, obj);
    }
}
