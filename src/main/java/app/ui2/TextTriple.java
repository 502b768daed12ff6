/*
 * Immutable holder of three strings, a name, a description and a link, set once.
 */
package app.ui2;

public final class TextTriple {

    public final String name;
    public final String description;
    public final String link;

    public TextTriple(String name, String description, String link) {
        this.name = name;
        this.description = description;
        this.link = link;
    }
}
