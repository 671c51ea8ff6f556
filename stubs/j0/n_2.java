// Stand-in for a Play Billing library class, under the app's short name:
// the listener of a product details query.
package j0;

public interface n_2
{
    void onProductDetailsResponse(i_2 billingResult, t_2 productDetailsResult);
}
