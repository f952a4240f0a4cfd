/*
 * Builds a search term that selects messages by their TO recipients, from one or several address
 * patterns, in the same way as the CC filter but for the TO type. The base constructor negates it
 * when inclusion is false.
 */
package i2.application.banco.messagerie.filtre;

import i2.application.banco.messagerie.CopieMessagesException;

import javax.mail.Message;
import javax.mail.search.OrTerm;
import javax.mail.search.RecipientStringTerm;

public class FiltreMessagesTO extends FiltreMessages {

  public FiltreMessagesTO(String destinataire, boolean inclusionFiltre)
    throws CopieMessagesException {
    super(destinataire, inclusionFiltre);
  }


  public FiltreMessagesTO(String[] destinataires, boolean inclusionFiltre)
    throws CopieMessagesException {
    super(destinataires, inclusionFiltre);
  }


  protected void creerFiltre() throws CopieMessagesException {

    // cas erreur: aucun critere
    if(this.criteres == null || this.criteres.length == 0) {
      // The base constructors already reject a null or empty array before calling this method, so
      // this throw acts as a second guard.
      throw new CopieMessagesException("filtre invalide (nul ou vide)");
    }

    // destinataire unique
    if(this.criteres.length == 1) {
      // Patterns are used as given, without the trim applied in the CC filter.
      this.filtre =
        new RecipientStringTerm(Message.RecipientType.TO, this.criteres[0]);
    } else {
      // plusieurs destinataires
      RecipientStringTerm[] searchTermTO =
        new RecipientStringTerm[this.criteres.length];
      for(int i=0; i<this.criteres.length; i++) {
        searchTermTO[i] =
          new RecipientStringTerm(Message.RecipientType.TO, this.criteres[i]);
      }
      this.filtre = new OrTerm(searchTermTO);
    }

  }

} // FiltreMessagesTO
