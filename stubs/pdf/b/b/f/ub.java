// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): a UTC time, over BouncyCastle's DERUTCTime.
package b.b.f;

import org.bouncycastle.asn1.DERUTCTime;

import java.util.Date;

public class ub extends r {
    public ub(Date time) {
        super(new DERUTCTime(time));
    }
}
