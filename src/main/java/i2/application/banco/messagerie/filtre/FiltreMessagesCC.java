/*
 * Builds a javax.mail search term that selects messages by their CC recipients, from one or
 * several address patterns. The base constructor calls creerFiltre and then wraps the result in a
 * NotTerm when inclusion is false.
 */
package i2.application.banco.messagerie.filtre;

import i2.application.banco.messagerie.CopieMessagesException;

import javax.mail.Message;
import javax.mail.search.OrTerm;
import javax.mail.search.RecipientStringTerm;

public class FiltreMessagesCC extends FiltreMessages {

  public FiltreMessagesCC(String destinataire, boolean inclusionFiltre)
    throws CopieMessagesException {
    super(destinataire, inclusionFiltre);
  }


  public FiltreMessagesCC(String[] destinataires, boolean inclusionFiltre)
    throws CopieMessagesException {
    super(destinataires, inclusionFiltre);
  }



  protected void creerFiltre() throws CopieMessagesException {

    // cas erreur: aucun critere
    if(this.criteres == null || this.criteres.length == 0) {
      throw new CopieMessagesException("Filtre invalide (nul ou vide)");
    }

    // destinataire unique
    if(this.criteres.length == 1) {
      this.filtre =
        new RecipientStringTerm(Message.RecipientType.CC, this.criteres[0].trim());
    } else {
      // plusieurs destinataires
      RecipientStringTerm[] searchTermCC =
        new RecipientStringTerm[this.criteres.length];
      for(int i=0; i<this.criteres.length; i++) {
        searchTermCC[i] =
          new RecipientStringTerm(Message.RecipientType.CC, this.criteres[i].trim());
      }

      this.filtre = new OrTerm(searchTermCC);
    }

  }

} // FiltreMessagesCC
