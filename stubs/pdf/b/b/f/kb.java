// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): the ASN.1 null, BouncyCastle's DERNull.
package b.b.f;

import org.bouncycastle.asn1.DERNull;

public class kb extends r {
    public kb() {
        super(DERNull.INSTANCE);
    }
}
