// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): a sequence, over BouncyCastle's ASN1Sequence.
package b.b.f;

import org.bouncycastle.asn1.ASN1Sequence;

public class nb extends r {
    nb(ASN1Sequence s) {
        super(s);
    }

    public r e(int index) {
        return w(((ASN1Sequence) v).getObjectAt(index));
    }
}
