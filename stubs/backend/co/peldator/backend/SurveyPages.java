package co.peldator.backend;

import co.peldator.backend.BackendServer.Call;
import co.peldator.backend.BackendServer.Refusal;
import co.peldator.backend.BackendServer.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the survey site that FeedbackWebViewFragment opens (SurveyType.URL, sent to this
 * server through the app's Backend.redirect): one page per survey of data/surveys/surveys.json,
 * built from data/surveys/page.html. The page posts {"score": n, "comment": "..."} to its own
 * address (the answer is kept with the query's app version, affid and OS) and then calls the
 * app's JavaScript bridge, Peldator.postMessage("submitted"); its close button calls
 * Peldator.postMessage("close").
 */
final class SurveyPages {
    private final List<JsonObject> answers = new ArrayList<>();

    SurveyPages(BackendServer server) {
        server.on("GET", "/customer-lab/(\\w+)/?", this::page);
        server.on("POST", "/customer-lab/(\\w+)/?", this::answer);
    }

    private Reply page(Call c) throws IOException {
        JsonObject survey = survey(c.arg(1));
        StringBuilder scale = new StringBuilder();
        for (int i = survey.get("min").getAsInt(); i <= survey.get("max").getAsInt(); i++) {
            scale.append("<label><input type=\"radio\" name=\"score\" value=\"").append(i).append("\">").append(i).append("</label>\n");
        }
        String html = BackendServer.data("surveys/page.html")
            .replace("{{title}}", BackendServer.text(survey, "title"))
            .replace("{{question}}", BackendServer.text(survey, "question"))
            .replace("{{scale}}", scale);
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    private Reply answer(Call c) throws IOException {
        JsonObject survey = survey(c.arg(1));
        JsonObject answer = c.json();
        JsonElement score = answer.get("score");
        if (score == null || !score.isJsonPrimitive() || score.getAsInt() < survey.get("min").getAsInt()
            || score.getAsInt() > survey.get("max").getAsInt()) {
            throw new Refusal(400, "invalid_score");
        }
        answer.addProperty("survey", c.arg(1));
        for (Map.Entry<String, String> e : c.query().entrySet()) answer.addProperty(e.getKey(), e.getValue());
        answers.add(answer);
        return Reply.none();
    }

    private static JsonObject survey(String name) throws IOException {
        JsonElement survey = BackendServer.dataJson("surveys/surveys.json").getAsJsonObject().get(name);
        if (survey == null) throw new Refusal(404, "survey_not_found");
        return survey.getAsJsonObject();
    }
}
