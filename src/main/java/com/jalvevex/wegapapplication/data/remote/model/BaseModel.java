/*
 * Empty Serializable base class that lets model subclasses be written with Java serialization.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
