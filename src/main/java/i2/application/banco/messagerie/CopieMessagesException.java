/*
 * Checked exception for failures when copying mailbox messages, built from a message only, with no
 * cause.
 */
package i2.application.banco.messagerie;

/***
 * Exception émise lors de la copie des messages d'une boîte aux lettres.
 */
public class CopieMessagesException extends Exception
{
    public CopieMessagesException(String message)
    {
        super(message);
    }
}
