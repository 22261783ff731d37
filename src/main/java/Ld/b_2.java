/*
 * Four callbacks: f takes a c_2 handle, d an object, onError a throwable, and a takes no
 * arguments.
 */
package Ld;

public interface b_2 {
    void f(c_2 subscription);

    void d(Object obj);

    void onError(Throwable th);

    void a();
}
