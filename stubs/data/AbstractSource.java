// Stand-in for the data library's base source type (renamed library internals).
package data;

public abstract class AbstractSource<T> {
}
