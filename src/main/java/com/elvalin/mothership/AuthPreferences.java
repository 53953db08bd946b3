package com.elvalin.mothership;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;

/**
 * The auth data store's record (protobuf lite, proto3): the saved token as encrypted bytes with
 * their initialisation vector, the record's version, and the token messages of the older versions
 * that the migration moves over.
 *
 * <pre>
 * message AuthPreferences {
 *   AuthTokenPreferences token = 1;
 *   AuthTokenPreferences public_token = 2;
 *   bytes data = 3;
 *   bytes iv = 4;
 *   int64 version = 5;
 *   message AuthTokenPreferences {}
 * }
 * </pre>
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AuthPreferences extends GeneratedMessageLite<AuthPreferences, AuthPreferences.Builder>
        implements MessageLiteOrBuilder {

    /** A token as the versions before the encrypted record kept it. */
    public static final class AuthTokenPreferences
            extends GeneratedMessageLite<AuthTokenPreferences, AuthTokenPreferences.Builder>
            implements MessageLiteOrBuilder {
        private static final AuthTokenPreferences DEFAULT_INSTANCE;
        private static volatile Parser<AuthTokenPreferences> PARSER;

        static {
            AuthTokenPreferences defaultInstance = new AuthTokenPreferences();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AuthTokenPreferences.class, defaultInstance);
        }

        private AuthTokenPreferences() {
        }

        public static AuthTokenPreferences getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AuthTokenPreferences, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AuthTokenPreferences();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<AuthTokenPreferences> parser = PARSER;
                    if (parser == null) {
                        synchronized (AuthTokenPreferences.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    private static final AuthPreferences DEFAULT_INSTANCE;
    private static volatile Parser<AuthPreferences> PARSER;

    static {
        AuthPreferences defaultInstance = new AuthPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AuthPreferences.class, defaultInstance);
    }

    private int bitField0_;
    private AuthTokenPreferences token_;
    private AuthTokenPreferences publicToken_;
    private ByteString data_ = ByteString.EMPTY;
    private ByteString iv_ = ByteString.EMPTY;
    private long version_;

    private AuthPreferences() {
    }

    public boolean hasToken() {
        return (bitField0_ & 0x1) != 0;
    }

    public AuthTokenPreferences getToken() {
        return token_ == null ? AuthTokenPreferences.getDefaultInstance() : token_;
    }

    public boolean hasPublicToken() {
        return (bitField0_ & 0x2) != 0;
    }

    public AuthTokenPreferences getPublicToken() {
        return publicToken_ == null ? AuthTokenPreferences.getDefaultInstance() : publicToken_;
    }

    public ByteString getData() {
        return data_;
    }

    public ByteString getIv() {
        return iv_;
    }

    public long getVersion() {
        return version_;
    }

    /** Sets the token of a record being built (the migration moves the public token here). */
    public static void applyToken(AuthPreferences preferences, AuthTokenPreferences value) {
        value.getClass();
        preferences.token_ = value;
        preferences.bitField0_ |= 0x1;
    }

    public static void applyVersion(AuthPreferences preferences, long value) {
        preferences.version_ = value;
    }

    public static void clearPublicTokenField(AuthPreferences preferences) {
        preferences.publicToken_ = null;
        preferences.bitField0_ &= ~0x2;
    }

    public static AuthPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AuthPreferences parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuthPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AuthPreferences prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends com.google.protobuf.t1_2<AuthPreferences, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        private AuthPreferences building() {
            copyOnWrite();
            return instance;
        }

        public Builder clearToken() {
            AuthPreferences p = building();
            p.token_ = null;
            p.bitField0_ &= ~0x1;
            return this;
        }

        public Builder clearPublicToken() {
            clearPublicTokenField(building());
            return this;
        }

        public Builder setData(ByteString value) {
            value.getClass();
            building().data_ = value;
            return this;
        }

        public Builder setIv(ByteString value) {
            value.getClass();
            building().iv_ = value;
            return this;
        }

        public Builder setVersion(long value) {
            applyVersion(building(), value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AuthPreferences();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "token_", "publicToken_", "data_", "iv_", "version_"};
                String info = "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000"
                        + "\u0001\u1009\u0000\u0002\u1009\u0001\u0003\n\u0004\n\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AuthPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (AuthPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
