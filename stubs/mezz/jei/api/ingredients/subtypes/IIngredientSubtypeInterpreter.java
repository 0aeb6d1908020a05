// Stand-in for JEI's IIngredientSubtypeInterpreter: the subtype of an ingredient, "" for none.
package mezz.jei.api.ingredients.subtypes;

public interface IIngredientSubtypeInterpreter<T> {
    String apply(T ingredient, UidContext context);
}
