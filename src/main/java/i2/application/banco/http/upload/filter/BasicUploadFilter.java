package i2.application.banco.http.upload.filter;

import com.oreilly.servlet.multipart.FilePart;
import java.util.Locale;

/**
 * Filtre simple controlant les parts d'un objet MultipartParser
 * du package com.oreilly.servlet.multipart fourni gracieusement par O'Reilly
 * (http://www.servlets.com). Ce filtre d'upload controle
 * les extensions de fichier du Part transmis au serveur selon que le controle
 * s'effectue en inclusion (allows seuls les fichiers de ces extensions) ou en
 * exclusion (denies seuls les ficheirs pas de ces extensions). La liste est
 * transmise au constructeur et doit etre separee par des |. La liste doit
 * commencer par un caractere specificateur (+|-) suivi immediatement par la
 * liste en partant du principe que le separateur est un | :
 * <blockquote></i><code>+extension1|extension2|extension3</code></i></blockquote>
 * @see com.oreilly.servlet.multipart.MultipartParser
 */
public class BasicUploadFilter implements UploadFilter {

  /** liste des extensions et caracteres speciaux de fonctionnement */
  private String extensions = null;

  /**
   * Constructeur de l'objet
   * @param extensions liste des extensions a filtrer (ou non)
   */
  public BasicUploadFilter(String extensions) {
    super();
    // Strings shorter than two characters, null included, leave extensions null, and fileDenied
    // then fails on it; anything longer must open with '+' or '-'.
    if (extensions != null && extensions.length() >= 2) {
      // caractere de controle du filtre {+, -}
      if (extensions.charAt(0) == '+' || extensions.charAt(0) == '-') {
        this.extensions = extensions;
      } else {
        throw new IllegalArgumentException("Format de filtre incorrect");
      }
    }
  }

  /**
   * Renvoie l'extension (sans le point) d'un nom de fichier
   * @param fileName nom de fichier dont il faut obtenir l'extension
   * @return extension du nom de fichier sans le point separateur
   */
  private String getFileExtension(String fileName) {
    String result = new String("");
    if (fileName != null && fileName.length() != 0) {
      int extPos = fileName.lastIndexOf(".");
      if (extPos != -1) {
        // The index is moved past the dot, so "a.tar.gz" gives "gz" and "a." gives the empty
        // string; a name with no dot keeps the empty result.
        result = fileName.substring(++extPos);
      }
    } else {
      // A null or empty name yields null, and fileDenied turns that into the token "|null|".
      result = null;
    }
    return result;
  }

  /**
   * Test si le fichier est lisible selon le filtre specifie
   * @param part fichier sur lequel le filtre est applique
   * @return chaine d'erreur si denied, null sinon
   */
  @Override
  public String fileDenied(FilePart part) {
    String error = null;

    // extraction de l'extension du fichier a controler
    String fileExtension =
        new StringBuffer().append("|").append(getFileExtension(part.getFileName())).append("|").toString()
            .toLowerCase(Locale.ROOT);

    /*
     * Extraction de la liste des extensions a controler, encadree par des
     * separateurs | afin que la recherche porte sur des extensions entieres.
     */
    String extList = new StringBuffer().append("|").append(extensions.substring(1)).append("|").toString()
        .toLowerCase(Locale.ROOT);

    // traitement du controle en inclusion
    if (extensions.charAt(0) == '+') {
      // Both sides are wrapped in '|' so only whole entries match: with "+jpg|png", "|pn|" is not
      // found in "|jpg|png|". The match is case-insensitive.
      if (extList.lastIndexOf(fileExtension) == -1) {
        error = "extension non conforme au filtre en inclusion";
      }
    }

    // traitement du controle en exclusion
    if (extensions.charAt(0) == '-') {
      // A name with no extension becomes "||", which matches only when the list has an empty entry
      // such as "-exe||bat".
      if (extList.lastIndexOf(fileExtension) != -1) {
        error = "extension non conforme au filtre en exclusion";
      }
    }

    // null means the part is accepted; any other value is the rejection text.
    return error;
    
  }

}
