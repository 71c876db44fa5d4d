package c.f.a.b.v;

/**
 * Declares no members of its own; all behaviour comes from the superclass.
 */
public class e_2 extends c.f.a.b.n.b_2 {

}
