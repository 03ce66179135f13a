// Stand-in for the data library's listener type (renamed library internals).
package data;

public interface DataListener<T> {
}
