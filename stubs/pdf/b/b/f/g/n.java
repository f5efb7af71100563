// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f.g): issuer and serial number, the DER sequence of both.
package b.b.f.g;

import b.b.f.k.q;
import b.b.f.r;
import b.b.f.x_2;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERSequence;

public class n extends r {
    public n(q issuer, x_2 serialNumber) {
        super(new DERSequence(new ASN1Encodable[] { value(issuer), value(serialNumber) }));
    }
}
