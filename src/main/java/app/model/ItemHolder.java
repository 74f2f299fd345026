/*
 * Holds an untyped item list and a position; the list stays null until setItems, and getItems
 * hands back that same list.
 */
package app.model;

import java.util.ArrayList;

public class ItemHolder {

    private ArrayList<Object> items = null;
    private int count = 0;
    private String title = null;
    private int position = 0;


    public ArrayList<Object> getItems() {
        return items;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }
}
