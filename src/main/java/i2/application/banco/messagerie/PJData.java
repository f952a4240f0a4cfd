package i2.application.banco.messagerie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Classe de type ValueObject modélisant une piéce jointe stockée dans la
 * messagerie.
 */
public class PJData {

  private byte[]  donnees;
  private String  id;
  private String  idMessage;
  private String  mime;
  private String  nom;
  private int     taille;



  /* Constructeur par défaut */
  public PJData() {
  }



  /**
   * Retourne le flux de données de la piéce jointe, ou null si aucune
   * donnée n'est renseignée.
   */
  public InputStream getDonnees() {
    if (this.donnees == null) {return null;}
    // A new stream over the same bytes each call, so the data can be read more than once.
    return new ByteArrayInputStream(this.donnees);
  }



  /**
   * Retourne le tableau de bytes des données de la piéce jointe.
   */
  public byte[] getDonneesByte() {
    return this.donnees;
  }



  /**
   * Retourne l'identifiant de la piéce jointe.
   */
  public String getId() {
    return this.id;
  }


  /**
   * Retourne l'identifiant du message parent.
   */
  public String getIdMessage() {
    return this.idMessage;
  }



  /**
   * Retourne le type MIME de la ressource constituant la piéce jointe.
   */
  public String getMime() {
    return this.mime;
  }



  /**
   * Retourne le nom de la piéce jointe.
   */
  public String  getNom() {
    return this.nom;
  }



  /**
   * Retourne la taille en octets des données du fichier.
   */
  public int getTaille() {
    return this.taille;
  }



  /**
   * Mutateur pour les données de la piéce jointe sous la forme d'un flux.
   * Le flux est lu entièrement et conservé en mémoire.
   */
  public void setDonnees(InputStream donnees) throws IOException {
      // The whole stream is buffered in memory in 4096-byte chunks; the caller's stream is not
      // closed here.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      byte[] tampon = new byte[4096];
      int longueur = 0;
      while( (longueur = donnees.read(tampon)) != -1 )
  {
    baos.write(tampon, 0, longueur);
  }
      // taille is not updated from the data read; it must be set separately with setTaille.
      this.donnees = baos.toByteArray();
      baos.close();

  }


  /**
   * Mutateur pour les données de la piéce jointe sous la forme d'un tableau
   * de bytes.
   */
  public void setDonnees(byte[] donnees) {
    // The array is stored as given, so later changes by the caller show through getDonneesByte.
    this.donnees = donnees;
  }



  /**
   * Mutateur pour l'identifiant du fichier.
   */
  public void setId(String id) {
    this.id = id;
  }



  /**
   * Mutateur pour l'identifiant du message parent.
   */
  public void setIdMessage(String idMessage) {
    this.idMessage = idMessage;
  }



  /**
   * Mutateur pour le type MIME de la ressource constituant la piéce jointe.
   */
  public void setMime(String mime) {
    this.mime = mime;
  }



  /**
   * Mutateur pour le nom de la piéce jointe.
   */
  public void setNom(String nom) {
    this.nom = nom;
  }



  /**
   * Mutateur pour la taille en octets du fichier.
   */
  public void setTaille(int taille) {
    this.taille = taille;
  }

}
