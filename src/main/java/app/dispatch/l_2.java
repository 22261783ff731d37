/*
 * Three operations: c consumes a FileInputStream and may throw a_2, b takes an object with a q_2,
 * and a returns an object.
 */
package app.dispatch;

import java.io.FileInputStream;

public interface l_2 {
    Object c(FileInputStream inputStream, D_2 continuation) throws a_2;
    Object b(Object obj, q_2 target, H_2 continuation);
    Object a();
}
