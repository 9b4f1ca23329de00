package model;

/** One animal of the alert sound list: its image, its disabled-state image and its raw sound name. */
public final class AnimalItem {
    public String image;
    public String disabledImage;
    public String sound;

    /**
     * The three names are stored as given; nothing is checked or resolved here.
     */
    public AnimalItem(String image, String disabledImage, String sound) {
        this.image = image;
        this.disabledImage = disabledImage;
        this.sound = sound;
    }
}
