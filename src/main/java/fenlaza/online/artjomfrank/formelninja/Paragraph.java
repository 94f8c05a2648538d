/*
 * Holds a paragraph's text together with an int picture id, both set once by the constructor.
 */
package fenlaza.online.artjomfrank.formelninja;

public class Paragraph {

    private String paragraphText;
    private int pictureId;

    public Paragraph(String paragraphText, int pictureId) {

        this.paragraphText = paragraphText;
        this.pictureId = pictureId;
    }

    /**
     * Returns the paragraph text passed to the constructor.
     */
    public String getParagraphHeader() {
        return paragraphText;
    }

    public int getPictureId() {
        return pictureId;
    }
}
