// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): an input stream, over BouncyCastle's ASN1InputStream.
package b.b.f;

import org.bouncycastle.asn1.ASN1InputStream;

import java.io.IOException;
import java.io.InputStream;

public class ib {
    private final ASN1InputStream in;

    public ib(InputStream in) {
        this.in = new ASN1InputStream(in);
    }

    public r dd() throws IOException {
        return r.w(in.readObject());
    }
}
