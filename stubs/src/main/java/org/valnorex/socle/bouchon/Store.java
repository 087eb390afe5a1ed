package org.valnorex.socle.bouchon;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.valnorex.socle.core.utils.config.ConfigAppli;

/**
 * Stand-in data of the platform's modules, which cannot be had: the one in-memory store that every
 * stand-in business class reads and changes. It holds named tables of DTOs; the tables several
 * stand-ins share are:
 * <ul>
 * <li>"personnes": PersonneDto, one per person whatever its kind (personneId, login, motPasse, names,
 * dateSuppression for a logically deleted person, its profiles per establishment in
 * relPersonneProfilDtoList);</li>
 * <li>"eleves", "persEducNat", "persRelation", "autres", "administrateurs": the record of each kind
 * of person (EleveDto, PersEducNatDto with its functions per establishment, PersRelationDto, AutreDto,
 * AdministrateurDto), with the personneId of its "personnes" entry;</li>
 * <li>"liensPersonneEleve": LienPersonneEleveDto, a parent (personneId) and a pupil (eleveId);</li>
 * <li>"etablissements": annuaire EtablissementDto (etablissementId, uai, academieId, communeId,
 * citeScolaireId, porteurDto);</li>
 * <li>"classes": ClasseDto (classeId, libelle, etablissementId).</li>
 * </ul>
 * Each stand-in documents the other tables it uses.
 * <p>
 * When the setting FICHIER_DONNEES names a file, the store loads it at start and saves it after each
 * change (JDK XMLEncoder/XMLDecoder, so a hand-written XML file is valid input). Without it, the data
 * stays in memory.
 */
public class Store {

    public static final String CLEF_FICHIER_DONNEES = "FICHIER_DONNEES";

    /**
     * The last store Spring created, for the stand-ins that the portail code creates with new.
     */
    private static Store instance;

    private Map<String, List<Object>> tables = new TreeMap<String, List<Object>>();

    private String fichier;

    public Store() {
        instance = this;
    }

    public static Store getInstance() {
        return instance;
    }

    /**
     * Reads the data-file setting and loads that file when it exists.
     */
    public void setConfigAppli(ConfigAppli configAppli) throws IOException {
        charger(configAppli.getProprieteStr(CLEF_FICHIER_DONNEES));
    }

    /**
     * Points the store at a data file (null or empty: memory only) and loads it when it exists.
     */
    @SuppressWarnings("unchecked")
    public synchronized void charger(String fichierDonnees) throws IOException {
        fichier = (fichierDonnees == null || fichierDonnees.trim().isEmpty()) ? null : fichierDonnees.trim();
        tables = new TreeMap<String, List<Object>>();
        if (fichier != null && new File(fichier).exists()) {
            try (XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(fichier)))) {
                tables = new TreeMap<String, List<Object>>((Map<String, List<Object>>) decoder.readObject());
            }
        }
    }

    /**
     * The live list of a table, created empty on first use.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> table(String nom) {
        return (List<T>) tables.computeIfAbsent(nom, n -> new ArrayList<Object>());
    }

    /**
     * Writes the tables to the data file, when there is one. Stand-ins call it after each change.
     */
    public synchronized void sauver() {
        if (fichier == null) {
            return;
        }
        try (XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(fichier)))) {
            encoder.writeObject(new TreeMap<String, List<Object>>(tables));
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Fichier de données impossible à écrire : " + fichier, e);
        }
    }

    /**
     * Empties every table (memory only; the data file is left as it is until the next save).
     */
    public synchronized void vider() {
        tables.clear();
    }
}
