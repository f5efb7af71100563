// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): a sequence built from parts, over BouncyCastle's DERSequence.
package b.b.f;

import org.bouncycastle.asn1.DERSequence;

public class yb extends r {
    public yb(bc vector) {
        super(new DERSequence(vector.v));
    }

    public yb(r obj) {
        super(new DERSequence(obj.v));
    }
}
