// Stand-in for JEI's API (not the real JEI).
package mezz.jei.api.registration;

public interface IRecipeTransferRegistration {
}
