package android.feiben.controller;

/**
 * Loads one item; the listener hears a key ending in "_GET_ITEM".
 */
public abstract class ItemController<T> extends Controller {

    public abstract void loadItem();

    public abstract T getItem();
}
