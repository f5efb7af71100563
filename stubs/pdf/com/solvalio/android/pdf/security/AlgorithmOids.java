// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.security;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * Object identifiers of digest and key algorithms, by Java algorithm name; null for an unknown name.
 */
public class AlgorithmOids {

    public static String getDigestOid(String digest) {
        switch (digest.toUpperCase().replace("-", "")) {
            case "SHA1": return X509ObjectIdentifiers.id_SHA1.getId();
            case "SHA256": return NISTObjectIdentifiers.id_sha256.getId();
            case "SHA384": return NISTObjectIdentifiers.id_sha384.getId();
            case "SHA512": return NISTObjectIdentifiers.id_sha512.getId();
            case "MD5": return PKCSObjectIdentifiers.md5.getId();
            default: return null;
        }
    }

    public static String getKeyAlgorithmOid(String keyAlgorithm) {
        switch (keyAlgorithm.toUpperCase()) {
            case "RSA": return PKCSObjectIdentifiers.rsaEncryption.getId();
            case "DSA": return X9ObjectIdentifiers.id_dsa.getId();
            case "EC": return X9ObjectIdentifiers.id_ecPublicKey.getId();
            default: return null;
        }
    }
}
