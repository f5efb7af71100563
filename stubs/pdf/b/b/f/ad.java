// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): an octet string, over BouncyCastle's DEROctetString.
package b.b.f;

import org.bouncycastle.asn1.DEROctetString;

public class ad extends r {
    public ad(byte[] octets) {
        super(new DEROctetString(octets));
    }
}
