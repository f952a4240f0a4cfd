/*
 * Builds a search term that selects messages whose subject contains one of the given patterns. The
 * base class constructor runs creerFiltre and then wraps the result in a NotTerm for an exclusion
 * filter.
 */
package i2.application.banco.messagerie.filtre;

import i2.application.banco.messagerie.CopieMessagesException;

import javax.mail.search.OrTerm;
import javax.mail.search.SubjectTerm;

public class FiltreMessagesSujet extends FiltreMessages {

  public FiltreMessagesSujet(String motif, boolean inclusionFiltre)
    throws CopieMessagesException {
    super(motif, inclusionFiltre);
  }


  public FiltreMessagesSujet(String[] motifs, boolean inclusionFiltre)
    throws CopieMessagesException {
    super(motifs, inclusionFiltre);
  }


  protected void creerFiltre() throws CopieMessagesException {

    // cas erreur: aucun critere
    if(this.criteres == null || this.criteres.length == 0) {
      throw new CopieMessagesException("filtre invalide (nul ou vide)");
    }

    // un unique motif
    if(this.criteres.length == 1) {
      // SubjectTerm matches a substring of the subject and ignores case, so "facture" also matches
      // "Re: Facture 12".
      this.filtre = new SubjectTerm(this.criteres[0]);
    } else {
      // plusieurs motifs
      SubjectTerm[] searchTermSubject =
        new SubjectTerm[this.criteres.length];
      for(int i=0; i<this.criteres.length; i++) {
        searchTermSubject[i] = new SubjectTerm(this.criteres[i]);
      }
      // With several patterns, finding any one of them in the subject is enough.
      this.filtre = new OrTerm(searchTermSubject);
    }

  }

} // FiltreMessagesSujet
