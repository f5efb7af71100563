// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): a set, over BouncyCastle's DERSet.
package b.b.f;

import org.bouncycastle.asn1.DERSet;

public class l extends r {
    public l(bc vector) {
        super(new DERSet(vector.v));
    }

    public l(r obj) {
        super(new DERSet(obj.v));
    }
}
