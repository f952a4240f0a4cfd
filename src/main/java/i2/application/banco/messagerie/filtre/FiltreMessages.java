package i2.application.banco.messagerie.filtre;

import i2.application.banco.messagerie.CopieMessagesException;

import javax.mail.search.NotTerm;
import javax.mail.search.SearchTerm;

/**
 * Classe de base pour un critère de recherche sur l'un des entêtes des
 * messages (TO, CC, FROM, sujet).
 */
public abstract class FiltreMessages {

  protected SearchTerm filtre;
  protected String[] criteres;
  protected boolean inclusion;



  public FiltreMessages(String critere, boolean inclusionFiltre)
    throws CopieMessagesException {

    // An empty or null criterion is rejected before any filter is built.
    if(critere == null || critere.length() == 0) {
      throw new CopieMessagesException("filtre invalide (nul ou vide)");
    }

    this.inclusion = inclusionFiltre;
    this.criteres = new String[1];
    this.criteres[0] = critere;
    // creerFiltre must run before completerFiltre, which wraps the built term in a NotTerm when
    // inclusion is false.
    this.creerFiltre();
    this.completerFiltre();
  }



  public FiltreMessages(String[] critere, boolean inclusionFiltre)
    throws CopieMessagesException {

    if(critere == null || critere.length == 0) {
      throw new CopieMessagesException("filtre invalide (nul ou vide)");
    }

    this.inclusion = inclusionFiltre;
    // The caller's array is kept as is; null or empty entries inside it are not checked.
    this.criteres = critere;
    this.creerFiltre();
    this.completerFiltre();
  }



  /**
   * Inclusion ou exclusion du filtre de recherche.
   */
  protected void completerFiltre() {
    if(this.filtre != null && !this.inclusion) {
      this.filtre = new NotTerm(this.filtre);
    }
  }



  /**
   * Méthode abstraite implémentée par les classes filles dérivées de
   * cette classe.
   */
  protected abstract void creerFiltre() throws CopieMessagesException;



  /**
   * Accesseur aux critères de filtre.
   */
  public SearchTerm getFiltre(){
    return this.filtre;
  }

}
