// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f.k): an algorithm identifier, over BouncyCastle's AlgorithmIdentifier.
package b.b.f.k;

import b.b.f.k_2;
import b.b.f.r;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class kb extends r {
    public kb(k_2 algorithm, r parameters) {
        super(new AlgorithmIdentifier((ASN1ObjectIdentifier) value(algorithm), parameters == null ? null : value(parameters)));
    }
}
