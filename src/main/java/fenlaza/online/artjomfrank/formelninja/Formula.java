package fenlaza.online.artjomfrank.formelninja;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A standard formula with its paragraphs, or an own formula whose photo is kept as a Uri string.
 * Serializable, so Parcel.writeList can carry it; Gson stores own formulas by these fields.
 */
public class Formula implements Serializable {

    private int id;
    private String name;
    private String uri;
    public ArrayList<Paragraph> paragraphCollection = new ArrayList<Paragraph>();

    public Formula(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public ArrayList<Paragraph> getParagraphCollection() {
        return paragraphCollection;
    }

    public void addNewParagraph(String paragraphHeader, int pictureId) {
        paragraphCollection.add(new Paragraph(paragraphHeader, pictureId));
    }
}
