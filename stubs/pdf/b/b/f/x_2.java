// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): an integer, over BouncyCastle's ASN1Integer.
package b.b.f;

import org.bouncycastle.asn1.ASN1Integer;

import java.math.BigInteger;

public class x_2 extends r {
    public x_2(int value) {
        super(new ASN1Integer(value));
    }

    public x_2(BigInteger value) {
        super(new ASN1Integer(value));
    }
}
