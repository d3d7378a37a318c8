/*
 * Registers the XChaCha20Poly1305 key type with the key framework. A key is a protobuf holding a
 * version and 32 raw bytes. keyFactory() makes new keys from random bytes, parseKey() reads stored
 * ones, and validateKey() checks version and length. The primitive factory then turns a key's
 * bytes into an Aead.
 */
package crypto.aead;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import bytes.ByteString;

import proto.KeyData;
import proto.XChaCha20Poly1305Key;
import proto.XChaCha20Poly1305KeyFormat;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Objects;

import subtle.Random;
import subtle.Validators;
import subtle.XChaCha20Poly1305;

import tink.Aead;
import tink.KeyTypeManager;

public class XChaCha20Poly1305KeyManager extends KeyTypeManager {
    public XChaCha20Poly1305KeyManager() {
        super(XChaCha20Poly1305Key.class, new KeyTypeManager.PrimitiveFactory(Aead.class) {
            @Override
            public Object getPrimitive(Object keyProto) throws InvalidKeyException {
                XChaCha20Poly1305Key key = (XChaCha20Poly1305Key) keyProto;
                // The key's raw bytes go straight to the cipher; validateKey checks the length.
                return new XChaCha20Poly1305(key.getKeyValue().toByteArray());
            }
        });
    }

    @Override
    public String getKeyType() {
        // Type URL that stored key data must carry for this manager to handle it.
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key> keyFactory() {
        return new KeyTypeManager.KeyFactory(XChaCha20Poly1305KeyFormat.class) {
            @Override
            public Object createKey(MessageLite message) {
                XChaCha20Poly1305KeyFormat keyFormat = (XChaCha20Poly1305KeyFormat) message;
                GeneratedMessageLite.Builder builder = XChaCha20Poly1305Key.newBuilder();
                Objects.requireNonNull(XChaCha20Poly1305KeyManager.this);
                // copyOnWrite comes before each setter so the builder changes its own copy of the
                // message, not a shared instance.
                builder.copyOnWrite();
                XChaCha20Poly1305Key.setVersion((XChaCha20Poly1305Key) builder.instance, 0);
                // Each new key gets 32 fresh random bytes, which is the exact length validateKey
                // accepts.
                byte[] bytes = Random.randBytes(32);
                ByteString byteString = ByteString.copyFrom(bytes, 0, bytes.length);
                builder.copyOnWrite();
                XChaCha20Poly1305Key.setKeyValue((XChaCha20Poly1305Key) builder.instance, byteString);
                return (XChaCha20Poly1305Key) builder.build();
            }

            @Override
            public MessageLite parseKeyFormat(ByteString input) {
                // The empty registry parses the format with no extensions.
                return XChaCha20Poly1305KeyFormat.parseFrom(input, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public void validateKeyFormat(MessageLite message) {
                XChaCha20Poly1305KeyFormat keyFormat = (XChaCha20Poly1305KeyFormat) message;
            }
        };
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public MessageLite parseKey(ByteString input) {
        return XChaCha20Poly1305Key.parseFrom(input, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(MessageLite message) throws GeneralSecurityException {
        XChaCha20Poly1305Key key = (XChaCha20Poly1305Key) message;
        // The stored version is checked against 0, the only version createKey writes.
        Validators.validateVersion(key.getVersion(), 0);
        // Any other length fails, e.g. a 16-byte key throws here even with a valid version.
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }
}
