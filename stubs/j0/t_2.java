// Stand-in for a Play Billing library class, under the app's short name:
// the answer to a product details query.
package j0;

import java.util.List;

public class t_2
{
    public final List<m_2> a;

    public t_2(List<m_2> a)
    {
        this.a = a;
    }
}
