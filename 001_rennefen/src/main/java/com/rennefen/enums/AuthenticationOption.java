package com.rennefen.enums;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * Lists authentication methods, each with an int code, a display name and whether it requires a
 * password. Three decoders turn outside values into constants: one takes names, and getType and
 * getPA6Type take two different int code schemes. getPasswordVariant upgrades a base option to its
 * password-requiring counterpart. Three constants share code 6, so only the name tells them apart
 * in equals and hashCode.
 */
public final class AuthenticationOption implements Serializable {
    /**
     * No readResolve is defined, so deserializing produces a new object. It equals the matching
     * constant by value but fails ==.
     */
    private static final long serialVersionUID = -8182479526143373918L;

    private final int type;
    private final String name;
    private final boolean requiresPassword;

    private AuthenticationOption(int type, String name, boolean requiresPassword) {
        this.type = type;
        this.name = name;
        this.requiresPassword = requiresPassword;
    }

    public static final AuthenticationOption NONE = new AuthenticationOption(0, "None", false);
    public static final AuthenticationOption PIN_CODE = new AuthenticationOption(2, "PIN Code", false);
    public static final AuthenticationOption PIN_PASSWORD = new AuthenticationOption(3, "PIN and Password", true);
    public static final AuthenticationOption NETWORK = new AuthenticationOption(5, "Network", true);
    public static final AuthenticationOption CARD_READER = new AuthenticationOption(6, "Card Reader", false);
    /**
     * This constant shares code 6 with CARD_READER and PIN_OR_PROX_PASSWORD. toInteger cannot tell
     * the three apart.
     */
    public static final AuthenticationOption PIN_OR_PROX = new AuthenticationOption(6, "Card Reader or PIN", false);
    public static final AuthenticationOption PIN_OR_PROX_PASSWORD = new AuthenticationOption(6, "Card Reader/PIN and Password", true);
    public static final AuthenticationOption CARD_READER_PASSWORD = new AuthenticationOption(7, "Card Reader and Password", true);

    @Override
    public String toString() {
        return  "AuthenticationOption [type=" + name + "]";
    }

    public int toInteger() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Options with no mapped variant return this, including those that already require a password.
     * For example, PIN_CODE gives PIN_PASSWORD, while NETWORK and PIN_PASSWORD return themselves.
     */
    public AuthenticationOption getPasswordVariant(){
        AuthenticationOption toReturn = this;

        if (PIN_CODE.equals(this)) {
            toReturn= PIN_PASSWORD;
        } else if (CARD_READER.equals(this)){
            toReturn = CARD_READER_PASSWORD;
        } else if (PIN_OR_PROX.equals(this)){
            toReturn = PIN_OR_PROX_PASSWORD;
        }

        return toReturn;
    }

    /**
     * StringUtils.equals is null-safe, so a null name returns null. The match is exact and accepts
     * "PIN" as an alias. Card options match "CardReader" and "CardReaderOrPin", not the display
     * names with spaces. Any other string returns null.
     */
    public static AuthenticationOption getType(String name) {
        AuthenticationOption option = null;

        if (StringUtils.equals(name, "Network")) {
            option = NETWORK;
        } else if (StringUtils.equals(name, "None")) {
            option = NONE;
        } else if (StringUtils.equals(name, "PIN Code") || StringUtils.equals(name, "PIN")) {
            option = PIN_CODE;
        } else if (StringUtils.equals(name, "CardReader")) {
            option = CARD_READER;
        } else if (StringUtils.equals(name, "CardReaderOrPin")) {
            option = PIN_OR_PROX;
        }

        return option;
    }

    public boolean requiresPassword(){
        return requiresPassword;
    }

    /**
     * Input codes differ from the constants' stored type. For example, getType(2) returns NETWORK,
     * whose toInteger() is 5, and getType(1) returns PIN_CODE, whose toInteger() is 2. Values
     * outside 0 to 5 return null.
     */
    public static AuthenticationOption getType(int type) {
        AuthenticationOption option = null;

        switch (type) {
            case 0:
                option = NONE;
                break;
            case 1:
                option = PIN_CODE;
                break;
            case 2:
                option = NETWORK;
                break;
            case 3:
                option = PIN_PASSWORD;
                break;
            case 4:
                option = CARD_READER;
                break;
            case 5:
                option = CARD_READER_PASSWORD;
                break;
        }

        return option;
    }

    /**
     * In this scheme 2 means CARD_READER, 3 means PIN_OR_PROX and 4 means NETWORK. No password
     * variant can be decoded here, and values outside 0 to 4 return null.
     */
    public static AuthenticationOption getPA6Type(int type) {
        AuthenticationOption option = null;

        switch (type) {
            case 0:
                option = NONE;
                break;
            case 1:
                option = PIN_CODE;
                break;
            case 2:
                option = CARD_READER;
                break;
            case 3:
                option = PIN_OR_PROX;
                break;
            case 4:
                option = NETWORK;
                break;
        }

        return option;
    }

    @Override
    public int hashCode() {
        final int prime = 107;
        int result = 1;

        result = prime * result + ((name == null) ? 0 : name.hashCode());
        // Including the name keeps CARD_READER, PIN_OR_PROX and PIN_OR_PROX_PASSWORD in separate
        // hashes despite their shared code 6.
        result = prime * result + type;

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        final AuthenticationOption other = (AuthenticationOption) obj;

        if (name == null) {
            if (other.name != null) {
                return false;
            }
        }
        else {
            if (!name.equals(other.name)) {
                return false;
            }
        }
        if (type != other.type) {
            return false;
        }

        return true;
    }
}
