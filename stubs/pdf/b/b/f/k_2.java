// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): an object identifier, over BouncyCastle's ASN1ObjectIdentifier.
package b.b.f;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class k_2 extends r {
    public k_2(String oid) {
        super(new ASN1ObjectIdentifier(oid));
    }
}
