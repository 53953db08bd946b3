/*
 * Receives two strings and a flag in one onResult call.
 */
package app.di;

public interface  ResultCallback
{
    public void onResult(String first, String second, boolean flag);
}
