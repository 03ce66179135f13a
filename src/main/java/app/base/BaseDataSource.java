/*
 * Combines a typed AbstractSource with a DataListener of the same type.
 */
package app.base;

import data.AbstractSource;
import data.DataListener;

public abstract class BaseDataSource<T> extends AbstractSource<T> implements DataListener<T> {}
