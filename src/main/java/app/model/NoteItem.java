package app.model;

//Model for notes storage
public class NoteItem {
    /**
     * Only the note text has a getter; the id is write-only here.
     */
    public String getNote() {
        return note;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    private int id;//Id of note in database
    private String note;//text of note
}
