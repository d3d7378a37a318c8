package app.sheet

import activity.result.ResultLauncher
import android.content.Context
import androidx.fragment.app.t_2
import integration.data.Integration

interface SheetHost : ResultLauncher {

    fun showSheet(show: Boolean, fm: t_2, callback: (androidx.activity.result.a_2) -> Unit)
    fun openIntegration(context: Context, integration: Integration)

}
