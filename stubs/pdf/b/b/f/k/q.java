// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f.k): an X.500 name, over BouncyCastle's X500Name.
package b.b.f.k;

import b.b.f.nb;
import b.b.f.r;

import org.bouncycastle.asn1.x500.X500Name;

public class q extends r {
    public q(nb name) {
        super(X500Name.getInstance(value(name)));
    }
}
