// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * The key and certificates a signature is made with, taken from a key store.
 */
public class SigningInformation {

    private final PrivateKey privateKey;
    private final Certificate[] certificateChain;
    private final Certificate signerCertificate;

    public SigningInformation(KeyStore keyStore, String alias, String password) throws GeneralSecurityException {
        privateKey = (PrivateKey) keyStore.getKey(alias, password.toCharArray());
        certificateChain = keyStore.getCertificateChain(alias);
        signerCertificate = keyStore.getCertificate(alias);
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public Certificate[] getCertificateChain() {
        return certificateChain;
    }

    public Certificate getSignerCertificate() {
        return signerCertificate;
    }
}
