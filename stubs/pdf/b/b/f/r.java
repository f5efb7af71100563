// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): a thin wrapper over a BouncyCastle ASN.1 object.
package b.b.f;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

public class r {
    final ASN1Encodable v;

    protected r(ASN1Encodable v) {
        this.v = v;
    }

    protected static ASN1Encodable value(r o) {
        return o.v;
    }

    static r w(ASN1Encodable o) {
        if (o instanceof ASN1Sequence) return new nb((ASN1Sequence) o);
        if (o instanceof ASN1TaggedObject) return new zb((ASN1TaggedObject) o);
        return new r(o);
    }
}
