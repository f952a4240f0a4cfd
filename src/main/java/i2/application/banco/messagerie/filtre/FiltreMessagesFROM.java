/*
 * Builds a search term that selects messages whose From address contains one of the given
 * patterns. The base class negates it afterwards when the filter is an exclusion.
 */
package i2.application.banco.messagerie.filtre;

import i2.application.banco.messagerie.CopieMessagesException;

import javax.mail.search.FromStringTerm;
import javax.mail.search.OrTerm;

public class FiltreMessagesFROM extends FiltreMessages {

  public FiltreMessagesFROM(String destinataire, boolean inclusionFiltre)
    throws CopieMessagesException {
    super(destinataire, inclusionFiltre);
  }



  public FiltreMessagesFROM(String[] destinataires, boolean inclusionFiltre)
    throws CopieMessagesException {
    super(destinataires, inclusionFiltre);
  }



  protected void creerFiltre() throws CopieMessagesException {

    // cas erreur: aucun critere
    if(this.criteres == null || this.criteres.length == 0) {
      throw new CopieMessagesException("filtre invalide (nul ou vide)");
    }

    // un unique critere
    if(this.criteres.length == 1) {
      // Patterns are used as given, without the trimming done in the CC filter.
      this.filtre = new FromStringTerm(this.criteres[0]);
    } else {
      // plusieurs criteres
      FromStringTerm[] searchTermFROM =
        new FromStringTerm[this.criteres.length];
      for(int i=0; i<this.criteres.length; i++) {
        searchTermFROM[i] = new FromStringTerm(this.criteres[i]);
      }
      // Several patterns are combined with OrTerm, so a message that matches any one of them is
      // enough.
      this.filtre = new OrTerm(searchTermFROM);
    }

  }

} // FiltreMessagesFROM
