package com.sun.medialib.codec.jpeg;

/**
 * This exception can be thrown by the native JPEG codec
 * library method calls when they encounter their exception
 * conditions.
 */
public class JPEGException extends IllegalArgumentException
    implements Constants
{
    /**
     * Zero unless set by the int constructor; only BADHUFFMANTABLE changes the message.
     */
    private int reason = 0;
    /**
     * Resource key used by toString when no reason overrides it.
     */
    private String default_mes = "JPEGException0";

    /**
     * Constructs a new <i>JPEGException</i> with reason 0.
     */
    public JPEGException() {
        super();
    }

    /**
     * Constructs a new <i>JPEGException</i> with the specified
     * reason.
     *
     * @param reason    the reason associated with this
     *		        <i>JPEGException</i>
     */
    public JPEGException(int reason) {
        super();
        this.reason = reason;
    }

    /**
     * Constructs a new <i>JPEGException</i> with the specified
     * detail message key.
     *
     * @param s     the key of the detail message
     */
    public JPEGException(String s) {
        // The key is resolved at construction time, so a missing key fails here with
        // MissingResourceException.
        super(JPEGI18N.getString(s));
        this.default_mes = s;
    }

    /**
     * Returns a description of this <i>JPEGException</i> object.
     *
     * @return  a string representation of this <i>JPEGException</i>
     */
    public String toString() {
        String message;

        // The reason takes precedence over any string key passed in.
        if (reason == BADHUFFMANTABLE) {
            message = "JPEGException1";
        } else {
            message = this.default_mes;
        }

        String name = this.getClass().getName();
        // The chosen key is looked up again, so getMessage and toString can differ.
        return name + ": " + JPEGI18N.getString(message);
    }

    /**
     * Returns the exception state of this <i>JPEGException</i>.
     *
     * If no specific state is associated with this <i>JPEGException</i>,
     * the state is 0.
     *
     * @return  the exception state
     */
    public int getState() {
        return reason;
    }
}
