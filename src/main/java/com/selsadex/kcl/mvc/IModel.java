package com.selsadex.kcl.mvc;

/**
 * Named values handed to a controller, such as the arguments of a page call.
 */
public interface IModel {

    Integer getInteger(String name);

    String getString(String name);

    Object getObject(String name);
}
