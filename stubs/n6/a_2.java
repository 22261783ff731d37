package n6;

import i6.f_2;

/** Stand-in for the suggest SDK's base suggest icon provider (R8 name n6.a); subclasses give the icon. */
public abstract class a_2 implements f_2 {
}
