// Stands in for the missing ASN.1 helpers of the PDF SDK (b.b.f): a DER output stream, over BouncyCastle's ASN1OutputStream.
package b.b.f;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OutputStream;

import java.io.IOException;
import java.io.OutputStream;

public class wc {
    private final ASN1OutputStream out;

    public wc(OutputStream out) {
        this.out = ASN1OutputStream.create(out, ASN1Encoding.DER);
    }

    public void cb(r obj) throws IOException {
        out.writeObject(obj.v);
    }

    public void close() throws IOException {
        out.close();
    }
}
