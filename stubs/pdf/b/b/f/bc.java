// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): a vector, over BouncyCastle's ASN1EncodableVector.
package b.b.f;

import org.bouncycastle.asn1.ASN1EncodableVector;

public class bc {
    final ASN1EncodableVector v = new ASN1EncodableVector();

    public void b(r obj) {
        v.add(obj.v);
    }
}
