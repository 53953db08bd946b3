// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponent: the marker of a generated component.
package dagger.hilt.internal;

public interface GeneratedComponent {}
